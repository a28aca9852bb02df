/*
 * Holds the whole product detail response: basic info, gallery, attributes, specification list and
 * per-SKU rows. Depending on the product, it also holds group-buy or flash-sale info, plus the
 * user's info. errmsg sits beside data at the top level, so it can still be read when data is
 * absent. SKU rows come in two shapes: productList uses snake_case keys, while groupProductList
 * inside goodsGroupInfo uses camelCase keys for the same kinds of values.
 */
package com.mimeria.android.bean;

import com.mimeria.android.vo.AttributeVo;
import com.mimeria.android.vo.SeckillVo;
import com.mimeria.android.vo.SpecificationVo;
import com.mimeria.android.vo.UserInfo;

import java.util.List;

/**
 * goods/detail 完整应答: 商品信息, 拼团信息 (拼团商品), 秒杀信息 (秒杀商品), 用户推广数
 */
public class PinTuanGoodsBean {
    /**
     * Sits outside data, so the message can be read even when data is null.
     */
    private String errmsg;
    private DataBeanX data;

    public String getErrmsg() {
        return errmsg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * Going by the note on info's type, type 2 goes with seckillInfo, and any type other than
         * 1 or 2 goes with goodsGroupInfo.
         */
        private InfoBean info;
        private List<GalleryBean> gallery;
        private List<AttributeVo> attribute;
        private List<SpecificationVo> specificationList;
        /**
         * Each row is one purchasable combination of specification values, found through its
         * goods_specification_ids.
         */
        private List<ProductListBean> productList;
        private GoodsGroupInfoBean goodsGroupInfo;
        private SeckillVo seckillInfo;
        private UserInfo userInfo;

        public InfoBean getInfo() {
            return info;
        }

        public List<GalleryBean> getGallery() {
            return gallery;
        }

        public List<AttributeVo> getAttribute() {
            return attribute;
        }

        public List<SpecificationVo> getSpecificationList() {
            return specificationList;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public GoodsGroupInfoBean getGoodsGroupInfo() {
            return goodsGroupInfo;
        }

        public SeckillVo getSeckillInfo() {
            return seckillInfo;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public static class InfoBean {
            /**
             * The product id; ProductListBean.id names a single SKU row instead.
             */
            private int id;
            /**
             * 1 普通, 2 秒杀, 其他为拼团
             */
            private int type;
            private String name;
            private String goods_brief;
            private String goods_desc;
            private String list_pic_url;
            private String primary_pic_url;
            /**
             * Prices here are strings, while ProductListBean holds the same kinds of price as
             * doubles, so parse these before comparing them.
             */
            private String retail_price;
            private String market_price;
            private String primaryPrice;
            private String secondaryPrice;
            private int sell_volume;
            private int goods_number;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getGoods_brief() {
                return goods_brief;
            }

            public String getGoods_desc() {
                return goods_desc;
            }

            public String getList_pic_url() {
                return list_pic_url;
            }

            public String getPrimary_pic_url() {
                return primary_pic_url;
            }

            public String getRetail_price() {
                return retail_price;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getPrimaryPrice() {
                return primaryPrice;
            }

            public String getSecondaryPrice() {
                return secondaryPrice;
            }

            public int getSell_volume() {
                return sell_volume;
            }

            public int getGoods_number() {
                return goods_number;
            }
        }

        public static class GalleryBean {
            private String img_url;

            public String getImg_url() {
                return img_url;
            }
        }

        /**
         * To match a user's picks, split goods_specification_ids on "_". Example: "3_7" gives
         * value ids 3 and 7.
         */
        public static class ProductListBean {
            private int id;
            private String goods_name;
            /**
             * 规格值 id, 多个以 "_" 连接
             */
            private String goods_specification_ids;
            private double retail_price;
            private double primaryPrice;
            private double secondaryPrice;
            /**
             * The only count on a SKU row; GroupProductListBean has no such field.
             */
            private int totalNum;

            public int getId() {
                return id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_specification_ids() {
                return goods_specification_ids;
            }

            public double getRetail_price() {
                return retail_price;
            }

            public double getPrimaryPrice() {
                return primaryPrice;
            }

            public double getSecondaryPrice() {
                return secondaryPrice;
            }

            public int getTotalNum() {
                return totalNum;
            }
        }

        /**
         * The group-buy block: group id and price, three server-set counts, the running groups,
         * per-SKU group prices, and shops.
         */
        public static class GoodsGroupInfoBean {
            private int groupId;
            private double groupPrice;
            /**
             * personNum, spellNum and spellCount are separate ints; this class does not relate
             * them to each other.
             */
            private int personNum;
            private int spellNum;
            private int spellCount;
            private List<GroupListBean> groupList;
            private List<GroupProductListBean> groupProductList;
            /**
             * Uses GoodsShopBean.ShopBean, so these shops have the same name, address and
             * coordinate fields as the shop query's.
             */
            private List<GoodsShopBean.ShopBean> shopList;

            public int getGroupId() {
                return groupId;
            }

            public double getGroupPrice() {
                return groupPrice;
            }

            public int getPersonNum() {
                return personNum;
            }

            public int getSpellNum() {
                return spellNum;
            }

            public int getSpellCount() {
                return spellCount;
            }

            public List<GroupListBean> getGroupList() {
                return groupList;
            }

            public List<GroupProductListBean> getGroupProductList() {
                return groupProductList;
            }

            public List<GoodsShopBean.ShopBean> getShopList() {
                return shopList;
            }

            /**
             * 正在进行的团; groupFlag 1 表示当前用户已在团中
             */
            public static class GroupListBean {
                /**
                 * Each running group has its own id plus a groupId, the same field name used one
                 * level up in GoodsGroupInfoBean.
                 */
                private int id;
                private int groupId;
                private int groupFlag;
                private String userName;
                private String userPortrait;
                private int poorNumbers;
                /**
                 * Start and end are longs; remaining time is endTime minus now, in the server's
                 * unit.
                 */
                private long startTime;
                private long endTime;

                public int getId() {
                    return id;
                }

                public int getGroupId() {
                    return groupId;
                }

                public int getGroupFlag() {
                    return groupFlag;
                }

                public String getUserName() {
                    return userName;
                }

                public String getUserPortrait() {
                    return userPortrait;
                }

                public int getPoorNumbers() {
                    return poorNumbers;
                }

                public long getStartTime() {
                    return startTime;
                }

                public long getEndTime() {
                    return endTime;
                }
            }

            /**
             * The same fields as ProductListBean except totalNum, with camelCase names. For
             * example, goodsSpecificationIds here corresponds to goods_specification_ids there.
             */
            public static class GroupProductListBean {
                private int id;
                private String goodsName;
                private String goodsSpecificationIds;
                private double retailPrice;
                private double primaryPrice;
                private double secondaryPrice;

                public int getId() {
                    return id;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getGoodsSpecificationIds() {
                    return goodsSpecificationIds;
                }

                public double getRetailPrice() {
                    return retailPrice;
                }

                public double getPrimaryPrice() {
                    return primaryPrice;
                }

                public double getSecondaryPrice() {
                    return secondaryPrice;
                }
            }
        }
    }
}
