/*
 * Supplies fixed lists of short Chinese sentences through two static methods; the class holds no
 * state and needs no instance. Each call builds and returns a new ArrayList, so a caller may add,
 * remove or reorder entries without changing what the next call returns.
 */
package com.elnodor.image.nten.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticleModel implements Serializable {

    public static List<String> getData1() {

        List<String> list = new ArrayList<>();
        list.add("电影和电视是自由艺术和美术的特殊结合。");
        list.add("影视，是时间的艺术，它记录了历史，也预见了未来。");
        return list;
    }

    /**
     * Returns fifteen sentences in the order added, so index 0 is the first add below.
     */
    public static List<String> getData2() {
        List<String> list = new ArrayList<>();
        list.add("电影不仅摆脱了空间的限制，而且摆脱了时间的限制。");
        list.add("电影，用光影讲述人生，让每一个瞬间都成为永恒。");
        list.add("电影在时间与空间方面所享有的自由却远比戏剧大。");
        list.add("电影是商品，商品的背后是艺术，艺术的背后是梦想，而梦想的背后是纯粹。");
        list.add("通过影视，我们学会了在别人的故事里找自己的影子，找到了生活的共鸣。");
        list.add("电影就是我一生的事业，也是我的理想。虽然是我今天做得成功，我也希望能够帮助到别人成功，或者是看到别人成功。");
        list.add("真正的勇者不是没有恐惧，而是带着恐惧依然前行！");
        list.add("成功的人，百分百确信他们是命运的主宰者，他们是条件的创造者。");
        list.add("学会失败,学会死亡,从羁绊中解脱");
        list.add("生活不是电影，生活比电影苦。");
        list.add("听着，你要相信自己是最好的，不是第二第三，你就是第一，别再想着拍什么网大网剧，要拍就拍国际大片");
        list.add("梦想要根植于现实。");
        list.add("要活在光明中，别死在黑暗里。");
        list.add("我是侦探，不是杀人犯，如果用推理把凶手逼到绝境，那与杀人犯又有什么两样。");
        list.add("强悍太久，让我软弱很难。");
        return list;
    }
}
