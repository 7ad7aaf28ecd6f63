package com.tencent.tac.analytics;

public final class R {

    public static final class string {
        public static final int app_name = 2131624033;
        public static final int tac_default_application_name = 2131624469;
    }
}
