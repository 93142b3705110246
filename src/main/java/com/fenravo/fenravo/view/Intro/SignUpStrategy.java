package com.fenravo.fenravo.view.Intro;

import android.content.Context;
import android.content.Intent;

import com.fenravo.fenravo.view.authentication.AuthenticationActivity;
import com.fenravo.fenravo.view.authentication.Register1Activity;

/**
 * Routes each sign-up type to its own registration entry screen.
 */
public class SignUpStrategy {

    public enum SignUpType {
        FullDataStrategy,
        SocialStrategy
    }

    /**
     * Each type starts exactly one screen; a type matching neither branch starts nothing. The full
     * data sign-up starts AuthenticationActivity, whose graph opens on RegisterStep2Fragment (a
     * fragment cannot be started as an activity).
     */
    public static void SignUpNavigation(Context context , SignUpType type){
        if(type == SignUpType.FullDataStrategy) {
            context.startActivity(new Intent(context, AuthenticationActivity.class));

        }
        if(type == SignUpType.SocialStrategy){
            context.startActivity(new Intent(context, Register1Activity.class));
        }
    }
}
