/*
 * Lets the user pick an app language, then restarts the app at the intro screen in that language.
 * Tapping the language label opens a LanguageOptionFragment whose callback shows the chosen
 * language's code and stores it in `language`. Tapping the confirm button records that a language
 * was chosen, applies the stored one and launches IntroActivity in a fresh task.
 */
package com.fenravo.fenravo.view.settings

import android.content.Intent
import android.os.Bundle
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.fenravo.common.Language
import com.fenravo.common.languageCode
import com.fenravo.common.languageCodeApp
import com.fenravo.common.utils.SharedPrefUtil
import com.fenravo.common.view.LanguageOptionFragment
import com.fenravo.fenravo.Utils.Perference
import com.fenravo.fenravo.databinding.ActivityLanguageBinding
import com.fenravo.fenravo.view.Intro.IntroActivity

class ChooseLanguageActivity : LocalizationActivity() {

    lateinit var binding: ActivityLanguageBinding
    private var isStudent = false
    /**
     * Defaults to Arabic, so confirming without opening the picker applies Arabic.
     */
    var language = Language.arabic

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        // The `!!` throws if the activity was started with no extras at all; a Bundle without this
        // key just yields false.
        isStudent = intent?.extras!!.getBoolean("isStudent", false)

        binding.confirmationIB.setOnClickListener {
            SharedPrefUtil.getSharedPref(this.applicationContext).write("isSelectLang", true)
            changeLang(language)
        }

        // The callback only records the choice; nothing is applied or saved until the confirm
        // button is tapped.
        binding.langNameTv.setOnClickListener { view ->
            val langFragment = LanguageOptionFragment({ lang ->
                when (lang) {
                    Language.english -> {
                        binding.langNameTv.text = Language.english.code
                        language = Language.english
                    }

                    Language.french -> {
                        binding.langNameTv.text = Language.french.code
                        language = Language.french
                    }

                    Language.arabic -> {
                        binding.langNameTv.text = Language.arabic.code
                        language = Language.arabic

                    }

                    Language.urdu -> {
                        binding.langNameTv.text = Language.urdu.code
                        language = Language.urdu
                    }

                    Language.indonesia -> {
                        binding.langNameTv.text = Language.indonesia.code
                        language = Language.indonesia
                    }

                    else -> {
                        // Any other Language value falls back to Arabic, matching the field's
                        // default.
                        binding.langNameTv.text = Language.arabic.code
                        language = Language.arabic
                    }
                }
            }, true)

            langFragment.show(supportFragmentManager, langFragment.tag)
        }
    }

    private fun changeLang(lang: Language) {
        // The library call receives `languageCodeApp` while the preference stores `languageCode`,
        // so the two codes may differ.
        setLanguageWithoutNotification(lang.languageCodeApp)
        Perference.setLang(this,lang.languageCode)
        val intent = Intent(this, IntroActivity::class.java)
        // Together with NEW_TASK this clears every existing activity, including this one, so Back
        // cannot return to the picker.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

}
