/*
 * Read-only holder pairing a url string with a nested RedEnvelopesData of text, money, title,
 * count, type and ids. Neither class has setters, so values change only through reflection or
 * deserialization, and every String defaults to empty rather than null.
 */
package com.pelrotra.zfand.beans;

import java.io.Serializable;

public class RedEnvelopesBean implements Serializable {
    private String url = "";
    /**
     * Created eagerly, so getPsqhb returns a non-null object on a default-constructed bean.
     */
    private RedEnvelopesData psqhb = new RedEnvelopesData();
    public String getUrl() {
        return url;
    }

    public RedEnvelopesData getPsqhb()
    {
        return psqhb;
    }


    public static class RedEnvelopesData implements Serializable
    {
        private String text = "";
        private String money = "";
        private String title = "";
        private String count = "";
        /**
         * Defaults to -1, so a bean whose type was never filled reads as -1, not 0.
         */
        private int type = -1;
        private String ids = "";

        public String getText()
        {
            return text;
        }

        public String getMoney()
        {
            return money;
        }

        public String getTitle()
        {
            return title;
        }

        public String getCount()
        {
            return count;
        }

        public int getType()
        {
            return type;
        }

        public String getIds()
        {
            return ids;
        }
    }
}
