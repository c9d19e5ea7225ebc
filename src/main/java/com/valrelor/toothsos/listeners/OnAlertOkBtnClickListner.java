/*
 * Declares a one-method callback that takes no arguments and returns nothing; implementers supply
 * the reaction.
 */
package com.valrelor.toothsos.listeners;

public interface OnAlertOkBtnClickListner {
    void OnAlertOkBtnClickListner();
}
