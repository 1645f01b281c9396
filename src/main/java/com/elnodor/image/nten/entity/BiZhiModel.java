/*
 * Groups fixed remote JPEG image address strings into sets: getData wraps the lists from getImgas1
 * to getImgas5 in one BiZhiModel each, giving five models of five addresses apiece, twenty-five in
 * all. Nothing is cached, so every call rebuilds all lists and two calls return equal content but
 * distinct objects.
 */
package com.elnodor.image.nten.entity;

import java.util.ArrayList;
import java.util.List;

public class BiZhiModel {

    /**
     * Public and mutable; it holds the very list passed to the constructor, so changes made
     * through it are seen by anyone else holding that list.
     */
    public List<String> datas;

    public BiZhiModel(List<String> datas) {
        this.datas = datas;
    }


    /**
     * Order is fixed: index 0 holds getImgas1's addresses and index 4 holds getImgas5's, so
     * position 2, for example, gives the getImgas3 set.
     */
    public static List<BiZhiModel> getData(){
        List<BiZhiModel> list = new ArrayList<>();
        list.add(new BiZhiModel(getImgas1()));
        list.add(new BiZhiModel(getImgas2()));
        list.add(new BiZhiModel(getImgas3()));
        list.add(new BiZhiModel(getImgas4()));
        list.add(new BiZhiModel(getImgas5()));

        return list;
    }

    /**
     * Each getImgas method returns a new list of exactly five addresses in the order added; the
     * strings are neither checked nor fetched here.
     */
    public static List<String> getImgas1() {
        List<String> list = new ArrayList<>();
        list.add("http://img.netbian.com/file/2024/0111/small005324girq51704905604.jpg");
        list.add("http://img.netbian.com/file/2024/0111/small005300MmueF1704905580.jpg");
        list.add("http://img.netbian.com/file/2023/0817/small1204459yH7E1692245085.jpg");
        list.add("http://img.netbian.com/file/2023/0813/small191026uNeLC1691925026.jpg");
        list.add("http://img.netbian.com/file/2023/0813/small1704052NRRe1691917445.jpg");
        return list;
    }

    public static List<String> getImgas2() {
        List<String> list = new ArrayList<>();
        list.add("http://img.netbian.com/file/2023/0705/small231941ZRqNn1688570381.jpg");
        list.add("http://img.netbian.com/file/2023/0626/small234607xCOsU1687794367.jpg");
        list.add("http://img.netbian.com/file/2023/0617/small001238rLHds1686931958.jpg");
        list.add("http://img.netbian.com/file/2023/0617/small001205zF6ZO1686931925.jpg");
        list.add("http://img.netbian.com/file/2023/0613/small002403RDEem1686587043.jpg");
        return list;
    }

    public static List<String> getImgas3() {
        List<String> list = new ArrayList<>();
        list.add("http://img.netbian.com/file/2023/0603/small000456VcmU31685721896.jpg");
        list.add("http://img.netbian.com/file/2023/0603/small000319SM2iV1685721799.jpg");
        list.add("http://img.netbian.com/file/2023/0603/small0001500VjJX1685721710.jpg");
        list.add("http://img.netbian.com/file/2023/0509/small235835V1YhT1683647915.jpg");
        list.add("http://img.netbian.com/file/2023/0507/small235501tsErQ1683474901.jpg");
        return list;
    }

    public static List<String> getImgas4() {
        List<String> list = new ArrayList<>();
        list.add("http://img.netbian.com/file/2023/0507/small235402MVCaA1683474842.jpg");
        list.add("http://img.netbian.com/file/2023/0419/small0016126a0Jl1681834572.jpg");
        list.add("http://img.netbian.com/file/2023/0414/small003410iCOAD1681403650.jpg");
        list.add("http://img.netbian.com/file/2023/0414/small002752E1NpS1681403272.jpg");
        list.add("http://img.netbian.com/file/2023/0313/small1927108mZbc1678706830.jpg");
        return list;
    }

    /**
     * Holds the final five addresses; getData adds this set last, so it sits at index 4 of that
     * list.
     */
    public static List<String> getImgas5() {
        List<String> list = new ArrayList<>();
        list.add("http://img.netbian.com/file/2023/0203/small224655pVqCC1675435615.jpg");
        list.add("http://img.netbian.com/file/2023/0125/small210851YXDOo1674652131.jpg");
        list.add("http://img.netbian.com/file/2023/0125/small211107bsjNz1674652267.jpg");
        list.add("http://img.netbian.com/file/2023/0125/small172207tZpip1674638527.jpg");
        list.add("http://img.netbian.com/file/2022/1222/small001104djuI71671639064.jpg");
        return list;
    }
}
