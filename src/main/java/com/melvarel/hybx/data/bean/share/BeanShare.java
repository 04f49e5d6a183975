/*
 * Holds the description, image, title and URL used for sharing, as Strings read through getters;
 * with no setters, code here never changes them.
 */
package com.melvarel.hybx.data.bean.share;

import java.io.Serializable;

public class BeanShare implements Serializable {

    private String shareDec;
    private String shareImg;
    private String shareTitle;
    private String shareUrl;

    public String getShareDec() {
        return shareDec;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
