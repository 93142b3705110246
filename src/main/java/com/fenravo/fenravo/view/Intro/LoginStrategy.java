/*
 * Starts the login screen that matches a LoginType: email-and-password opens LoginActivity, while
 * phone opens LoginWithMobileActivity with action set to "Create".
 */
package com.fenravo.fenravo.view.Intro;

import android.content.Context;
import android.content.Intent;

import com.fenravo.fenravo.view.authentication.LoginActivity;
import com.fenravo.fenravo.view.authentication.LoginWithMobileActivity;

public class LoginStrategy {

    public enum LoginType {
        EmailAndPassStrategy,
        PhoneStrategy

    }

    /**
     * Each type is checked separately and starts one screen; a null type starts nothing.
     */
    public static void LoginNavigation(Context context , LoginType type){
    if(type == LoginType.EmailAndPassStrategy) {
        context.startActivity(new Intent(context, LoginActivity.class));

        }
    if(type == LoginType.PhoneStrategy){

        Intent intent = new Intent(context, LoginWithMobileActivity.class);
        intent.putExtra("action","Create");
        context.startActivity(intent);

    }
    }
}
