/*
 * Holds the parsed response for one product's specifications, reached through obj. ObjBean carries
 * the product's id, image, name, minId and minPrice, plus two nested structures. siftKey is a list
 * of groups, each with a name, a type and a list of value entries. skuDate holds six entries under
 * fixed numeric-looking JSON keys, each with a price, a product id and a stock count. Those six
 * keys are bound through Gson @SerializedName annotations, so only those exact keys are read, and
 * every class here is plain fields with getters and setters and no logic.
 */
package com.tormevex.yimaishop.entity;

import com.google.gson.annotations.SerializedName;
import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

public class GoodSpecBean extends BaseBean {

    /**
     * Stays null when the response has no obj member or sends JSON null, so callers must check it
     * before reaching into ObjBean.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean {

        private int id;
        private String img;
        private int minId;
        /**
         * Read as a double, so a JSON value such as 12.5 keeps its fraction; it is taken as sent,
         * not computed here from the skuDate prices.
         */
        private double minPrice;
        private String name;
        /**
         * Null when the member is absent; its six entries are read only under the exact keys named
         * in SkuDateBean.
         */
        private SkuDateBean skuDate;
        /**
         * Stays null, not empty, when the response omits the list; an empty JSON array gives an
         * empty list.
         */
        private List<SiftKeyBean> siftKey;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getMinId() {
            return minId;
        }

        public void setMinId(int minId) {
            this.minId = minId;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(double minPrice) {
            this.minPrice = minPrice;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public SkuDateBean getSkuDate() {
            return skuDate;
        }

        public void setSkuDate(SkuDateBean skuDate) {
            this.skuDate = skuDate;
        }

        public List<SiftKeyBean> getSiftKey() {
            return siftKey;
        }

        public void setSiftKey(List<SiftKeyBean> siftKey) {
            this.siftKey = siftKey;
        }

        /**
         * Maps a JSON object with a fixed set of keys to one field per key rather than a Map, so
         * each key needs its own field, its own annotated name and its own nested class. Gson
         * skips any key beyond these six, and a missing key leaves its field null.
         */
        public static class SkuDateBean {

            @SerializedName("32768_2_14")
            private _$32768214Bean _$32768_2_14;
            @SerializedName("32768_3_15")
            private _$32768315Bean _$32768_3_15;
            @SerializedName("32769_2_16")
            private _$32769216Bean _$32769_2_16;
            @SerializedName("32769_3_17")
            private _$32769317Bean _$32769_3_17;
            @SerializedName("32773_2_18")
            private _$32773218Bean _$32773_2_18;
            @SerializedName("32773_3_19")
            private _$32773319Bean _$32773_3_19;

            /**
             * Getters and setters appear in a different order from the fields; each pair touches
             * only the field with the matching name.
             */
            public _$32769216Bean get_$32769_2_16() {
                return _$32769_2_16;
            }

            public void set_$32769_2_16(_$32769216Bean _$32769_2_16) {
                this._$32769_2_16 = _$32769_2_16;
            }

            public _$32769317Bean get_$32769_3_17() {
                return _$32769_3_17;
            }

            public void set_$32769_3_17(_$32769317Bean _$32769_3_17) {
                this._$32769_3_17 = _$32769_3_17;
            }

            public _$32768315Bean get_$32768_3_15() {
                return _$32768_3_15;
            }

            public void set_$32768_3_15(_$32768315Bean _$32768_3_15) {
                this._$32768_3_15 = _$32768_3_15;
            }

            public _$32768214Bean get_$32768_2_14() {
                return _$32768_2_14;
            }

            public void set_$32768_2_14(_$32768214Bean _$32768_2_14) {
                this._$32768_2_14 = _$32768_2_14;
            }

            public _$32773319Bean get_$32773_3_19() {
                return _$32773_3_19;
            }

            public void set_$32773_3_19(_$32773319Bean _$32773_3_19) {
                this._$32773_3_19 = _$32773_3_19;
            }

            public _$32773218Bean get_$32773_2_18() {
                return _$32773_2_18;
            }

            public void set_$32773_2_18(_$32773218Bean _$32773_2_18) {
                this._$32773_2_18 = _$32773_2_18;
            }

            /**
             * Each of the six nested classes has the same three fields but is a distinct type, so
             * a value from one getter cannot be passed where another class is expected, and code
             * handling all six must treat each one separately.
             */
            public static class _$32768214Bean {

                /**
                 * An int, so Gson accepts only whole-number JSON values here; a value such as 12.5
                 * makes the parse fail, unlike ObjBean.minPrice, which takes it as a double.
                 */
                private int price;
                /**
                 * Kept as text; Gson turns a JSON number such as 1001 into the string "1001" for
                 * this field.
                 */
                private String productId;
                /**
                 * Defaults to 0 when the key is missing, so an absent count and a sent count of
                 * zero look the same to callers.
                 */
                private int stocksNumber;

                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public int getStocksNumber() {
                    return stocksNumber;
                }

                public void setStocksNumber(int stocksNumber) {
                    this.stocksNumber = stocksNumber;
                }
            }

            /**
             * Same three-field layout, bound to the key 32768_3_15.
             */
            public static class _$32768315Bean {

                private int price;
                private String productId;
                private int stocksNumber;

                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public int getStocksNumber() {
                    return stocksNumber;
                }

                public void setStocksNumber(int stocksNumber) {
                    this.stocksNumber = stocksNumber;
                }
            }

            /**
             * Same layout, bound to the key 32769_2_16.
             */
            public static class _$32769216Bean {

                private int price;
                private String productId;
                private int stocksNumber;

                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public int getStocksNumber() {
                    return stocksNumber;
                }

                public void setStocksNumber(int stocksNumber) {
                    this.stocksNumber = stocksNumber;
                }
            }

            /**
             * Same layout, bound to the key 32769_3_17.
             */
            public static class _$32769317Bean {

                private int price;
                private String productId;
                private int stocksNumber;

                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public int getStocksNumber() {
                    return stocksNumber;
                }

                public void setStocksNumber(int stocksNumber) {
                    this.stocksNumber = stocksNumber;
                }
            }

            /**
             * Same layout, bound to the key 32773_2_18.
             */
            public static class _$32773218Bean {

                private int price;
                private String productId;
                private int stocksNumber;

                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public int getStocksNumber() {
                    return stocksNumber;
                }

                public void setStocksNumber(int stocksNumber) {
                    this.stocksNumber = stocksNumber;
                }
            }

            /**
             * Same layout, bound to the key 32773_3_19.
             */
            public static class _$32773319Bean {

                private int price;
                private String productId;
                private int stocksNumber;

                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public int getStocksNumber() {
                    return stocksNumber;
                }

                public void setStocksNumber(int stocksNumber) {
                    this.stocksNumber = stocksNumber;
                }
            }
        }

        /**
         * One group of selectable values; standardInfoList keeps its entries in the order of the
         * JSON array.
         */
        public static class SiftKeyBean {

            private String standardListName;
            /**
             * Reads as 0 when absent; nothing in this class interprets its values.
             */
            private int standardType;
            /**
             * Null, not empty, when the group has no standardInfoList member.
             */
            private List<StandardInfoListBean> standardInfoList;

            public String getStandardListName() {
                return standardListName;
            }

            public void setStandardListName(String standardListName) {
                this.standardListName = standardListName;
            }

            public int getStandardType() {
                return standardType;
            }

            public void setStandardType(int standardType) {
                this.standardType = standardType;
            }

            public List<StandardInfoListBean> getStandardInfoList() {
                return standardInfoList;
            }

            public void setStandardInfoList(List<StandardInfoListBean> standardInfoList) {
                this.standardInfoList = standardInfoList;
            }

            /**
             * Each entry carries its own standardType and standardName, stored apart from the
             * group's fields; nothing here checks that they agree.
             */
            public static class StandardInfoListBean {

                /**
                 * An int that reads as 0 when absent, so zero cannot be told apart from a missing
                 * id.
                 */
                private int attrValueId;
                private String attrvalueTitle;
                /**
                 * Kept as the raw string rather than parsed to a boolean, so callers compare text;
                 * Gson turns a JSON true or false into "true" or "false".
                 */
                private String hasImg;
                /**
                 * Also a raw string, with the same boolean-to-text rule as hasImg.
                 */
                private String isSelect;
                private String standardName;
                private int standardType;
                /**
                 * Null when absent; no null-to-empty substitution is done in this class.
                 */
                private String url;

                public int getAttrValueId() {
                    return attrValueId;
                }

                public void setAttrValueId(int attrValueId) {
                    this.attrValueId = attrValueId;
                }

                public String getAttrvalueTitle() {
                    return attrvalueTitle;
                }

                public void setAttrvalueTitle(String attrvalueTitle) {
                    this.attrvalueTitle = attrvalueTitle;
                }

                public String getHasImg() {
                    return hasImg;
                }

                public void setHasImg(String hasImg) {
                    this.hasImg = hasImg;
                }

                public String getIsSelect() {
                    return isSelect;
                }

                public void setIsSelect(String isSelect) {
                    this.isSelect = isSelect;
                }

                public String getStandardName() {
                    return standardName;
                }

                public void setStandardName(String standardName) {
                    this.standardName = standardName;
                }

                public int getStandardType() {
                    return standardType;
                }

                public void setStandardType(int standardType) {
                    this.standardType = standardType;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
