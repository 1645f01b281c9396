/*
 * Pairs a title with a mipmap resource id; getData builds a new list of three fixed entries on
 * every call, so changing the public fields of a returned item does not affect later calls.
 */
package com.elnodor.image.nten.entity;

import com.lanmao.wowohua.R;

import java.util.ArrayList;
import java.util.List;

public class Tab3Model {

    public String title;
    public int img;

    public Tab3Model(String title, int img) {
        this.title = title;
        this.img = img;
    }


    public static List<Tab3Model> getData() {
        List<Tab3Model> list = new ArrayList<>();
        list.add(new Tab3Model("视频裁切", R.mipmap.tab3_meu1));
        list.add(new Tab3Model("视频倒放", R.mipmap.tab3_meu2));
        list.add(new Tab3Model("视频滤镜", R.mipmap.tab3_meu3));
        return list;
    }





}
