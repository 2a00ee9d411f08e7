/*
 * Holds one recipe as nested beans. record carries string fields plus three lists for foods, steps
 * and categories. Every value, yc_number included, is a String, so any arithmetic needs parsing
 * first.
 */
package com.zaldevia.caipu.myapp.bean;

import java.util.List;

/**
 * One recipe of recipe-getRecipeDetail.html.
 */
public class DetailBean {

    /**
     * Null when the response has no record key, so getRecord() needs a null check before use.
     */
    private RecordBean record;

    public RecordBean getRecord() {
        return record;
    }

    public static class RecordBean {
        private String title;
        private String thumb;
        private String zb_datetime;
        private String zz_datetime;
        private String yc_number;
        private String sintro;
        private String stips;
        /**
         * When filled by Gson, each of these lists is null rather than empty if its key is absent.
         */
        private List<FoodListBean> foodList;
        private List<StepListBean> stepList;
        private List<CatListBean> catList;

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getZb_datetime() {
            return zb_datetime;
        }

        public String getZz_datetime() {
            return zz_datetime;
        }

        public String getYc_number() {
            return yc_number;
        }

        public String getSintro() {
            return sintro;
        }

        public String getStips() {
            return stips;
        }

        public List<FoodListBean> getFoodList() {
            return foodList;
        }

        public List<StepListBean> getStepList() {
            return stepList;
        }

        public List<CatListBean> getCatList() {
            return catList;
        }

        public static class FoodListBean {
            private String foodname;
            private String amount;

            public String getFoodname() {
                return foodname;
            }

            public String getAmount() {
                return amount;
            }
        }

        /**
         * One step's text and image string; steps keep the order of the JSON array.
         */
        public static class StepListBean {
            private String msgdesc;
            private String images;

            public String getMsgdesc() {
                return msgdesc;
            }

            public String getImages() {
                return images;
            }
        }

        /**
         * Same fields as CaiBean's NextlistBean, but a separate type that is not Serializable.
         */
        public static class CatListBean {
            private String catename;
            private String tags_id;

            public String getCatename() {
                return catename;
            }

            public String getTags_id() {
                return tags_id;
            }
        }
    }
}
