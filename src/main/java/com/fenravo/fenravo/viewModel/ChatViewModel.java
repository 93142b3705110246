/*
 * Declares no members of its own; everything comes from BaseViewModel.
 */
package com.fenravo.fenravo.viewModel;

import com.fenravo.common.base.BaseViewModel;

public class ChatViewModel extends BaseViewModel {
}
