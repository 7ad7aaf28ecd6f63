/*
 * Holder for a single reply field, the team commission, kept as text; convert it before doing
 * arithmetic on it.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;

/**
 * Fans team summary. commission is a number string; an empty one is not shown.
 */
public class FansTeamBean implements Serializable {
    private String commission = "";//提成收入

    public String getCommission() {
        return commission;
    }

    @Override
    public String toString() {
        return "FansTeamBean{commission='" + commission + "'}";
    }
}
