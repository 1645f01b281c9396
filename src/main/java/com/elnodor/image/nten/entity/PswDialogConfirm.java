package com.elnodor.image.nten.entity;

/**
 * Single-method callback that receives the entered password string on confirm.
 */
public interface PswDialogConfirm {

    void onConfirm(String pwd);


}
