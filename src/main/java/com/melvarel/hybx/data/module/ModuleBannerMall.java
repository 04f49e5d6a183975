/*
 * Holds a settable list of entries, each pairing an image string with a product id, both of which
 * are also settable.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleBannerMall implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the list reference itself, so later changes to that list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String carImage;
        private String productId;

        public String getCarImage() {
            return carImage;
        }

        public String getProductId() {
            return productId;
        }

        public void setCarImage(String carImage) {
            this.carImage = carImage;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }
}
