/*
 * Pairs the new dependent, as a User, with BaseResponse's fields; getItem returns null when the
 * response carries no item.
 */
package com.fenravo.fenravo.Model.Child;

import com.fenravo.common.Model.BaseResponse;
import com.fenravo.fenravo.Model.User;

/** Response of create-child-dependent: the dependent created. */
public class AddDependentChildOrAdultResponseModel extends BaseResponse {
    private User item;

    public User getItem() { return item; }
}
