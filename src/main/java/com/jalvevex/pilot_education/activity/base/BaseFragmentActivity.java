/*
 * Adds goods-detail requests on top of BaseActivity: detail, favourite check, add and cancel
 * favourite, attributes, and add to cart. Each method calls isNetConnect and then the matching
 * AppClient method, passing this activity. The class keeps no state of its own.
 */
package com.jalvevex.pilot_education.activity.base;

import com.jalvevex.pilot_education.network.AppClient;

/**
 * BaseActivity的行为, 供使用getSupportFragmentManager的页面(Fragment/ViewPager)使用,
 * 另加商品详情页的接口
 */
public class BaseFragmentActivity extends BaseActivity {

    /**
     * 商品详情
     */
    public void getGoodsListDetailInfoApi(String id) {
        isNetConnect();
        AppClient.getGoodsListDetailInfo(id, this);
    }

    /**
     * 是否已收藏
     */
    public void postIsMyFavouritesApi(String uid, String token, String goodsId) {
        isNetConnect();
        AppClient.postIsMyFavourites(uid, token, goodsId, this);
    }

    /**
     * 收藏
     */
    public void postAddMyFavouritesApi(String uid, String token, String goodsId) {
        isNetConnect();
        AppClient.postAddMyFavourites(uid, token, goodsId, this);
    }

    /**
     * 取消收藏
     */
    public void postCancelMyFavouritesApi(String uid, String token, String goodsId) {
        isNetConnect();
        // Cancelling a favourite goes to AppClient.postDelFromCollect with the same three ids.
        AppClient.postDelFromCollect(uid, token, goodsId, this);
    }

    /**
     * 商品属性
     */
    public void getGoodAttrInfoApi(String uid, String token, String goodsId) {
        isNetConnect();
        AppClient.getGoodAttrInfo(uid, token, goodsId, this);
    }

    /**
     * 加入购物车
     */
    public void postAddToCarShopApi(String uid, String token, String goodsId, String price, String count, String speces) {
        isNetConnect();
        AppClient.postAddToCarShop(uid, token, goodsId, price, count, speces, this);
    }
}
