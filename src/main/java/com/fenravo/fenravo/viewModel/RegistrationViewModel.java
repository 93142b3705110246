/*
 * Declares a view model that adds no members beyond what BaseViewModel supplies.
 */
package com.fenravo.fenravo.viewModel;

import com.fenravo.common.base.BaseViewModel;

public class RegistrationViewModel extends BaseViewModel {
}
