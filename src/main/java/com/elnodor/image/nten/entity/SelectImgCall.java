package com.elnodor.image.nten.entity;

import java.util.List;

/**
 * Callback that receives the chosen image strings together as one list.
 */
public interface SelectImgCall {

    void onSelect(List<String> list);

}
