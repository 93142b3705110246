/*
 * Runs a transaction query as a short-lived screen. queryTransaction stores the caller's callback
 * in a static field and launches the activity with the configuration as a parcelable extra.
 * onCreate copies the keys and region from that configuration into PaymentGlobals.configStore,
 * then observes the view model and asks it to fetch the transaction. Every result, API error,
 * generic error or network error closes the activity. Results and API errors go to the stored
 * callback, and the other two show a toast.
 */
package com.payment.paymentsdk

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.payment.paymentsdk.integrationmodels.PaymentSDKQueryConfiguration
import com.payment.paymentsdk.integrationmodels.PaymentSdkError
import com.payment.paymentsdk.integrationmodels.PaymentSdkRegion
import com.payment.paymentsdk.sharedclasses.interfaces.CallbackQueryInterface
import extensions.setVisible
import globals.PaymentGlobals
import helpers.ToastHelper
import region.RegionSettings
import viewmodel.QueryViewModel
import java.util.Locale

class QuerySdkActivity : AppCompatActivity() {

    private val queryConfig: PaymentSDKQueryConfiguration? by lazy {
        intent.getParcelableExtra("configData")
    }

    private val viewModel: QueryViewModel by viewModels(factoryProducer = ViewModelFactoryProvider.instance)

    private lateinit var progressBar: ProgressBar

    /**
     * Returns appendToString followed by maxAppendedNumber copies of appendedChar; a zero or
     * negative count returns it unchanged.
     */
    private fun append(appendToString: String, appendedChar: Char, maxAppendedNumber: Int): String {
        var appendedString = appendToString
        for (i in 0 until maxAppendedNumber) {
            appendedString += appendedChar
        }
        return appendedString
    }

    private fun assignGlobalValues(ptConfigData: PaymentSDKQueryConfiguration) {
        val globalConfig = PaymentGlobals.configStore
        globalConfig.setServerKey(ptConfigData.serverKey!!)
        // The client key is stored at exactly 32 characters, and a null server or client key
        // throws here.
        globalConfig.setClientKey(transformClientKeyTo(ptConfigData.clientKey!!, 32))
        assignSelectedRegion(ptConfigData)
    }

    private fun assignSelectedRegion(ptConfigData: PaymentSDKQueryConfiguration) {
        // Matching ignores case, and any code not listed, including an empty one, selects the
        // GLOBAL region.
        val region = when (ptConfigData.merchantCountryCode.uppercase(Locale.getDefault())) {
            "AE" -> PaymentSdkRegion.UAE
            "OM" -> PaymentSdkRegion.OMAN
            "SA" -> PaymentSdkRegion.KSA
            "JO" -> PaymentSdkRegion.JORDAN
            "EG" -> PaymentSdkRegion.EGYPT
            "IQ" -> PaymentSdkRegion.IRAQ
            else -> PaymentSdkRegion.GLOBAL
        }
        RegionSettings.setRegion(region)
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this) {
            progressBar.setVisible(it)
        }

        viewModel.successResult.observe(this) {
            mCallback?.onResult(it)
            finish()
        }

        // A null error emission is ignored and leaves the activity open.
        viewModel.errorResult.observe(this) {
            it?.let {
                mCallback?.onError(
                    PaymentSdkError(
                        code = it.code.toIntOrNull(),
                        msg = it.msg
                    )
                )
                finish()
            }
        }

        viewModel.genericError.observe(this) {
            if (it) {
                Toast.makeText(
                    this,
                    getString(R.string.payment_sdk_error_generic),
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }
        }

        viewModel.networkError.observe(this) {
            if (it) {
                Toast.makeText(
                    this,
                    getString(R.string.payment_sdk_error_network),
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }
        }
    }

    /**
     * Truncates or right-pads with '#' to targetLength. For example, a 30-character key with a
     * target of 32 gets "##" appended, and a 40-character key keeps only its first 32 characters.
     */
    private fun transformClientKeyTo(clientKey: String, targetLength: Int): String {
        var transformedClientKey = clientKey
        if (clientKey.length > targetLength) {
            transformedClientKey = clientKey.subSequence(0, targetLength).toString()
        } else if (clientKey.length < targetLength) {
            val appendedStringCount = targetLength - clientKey.length
            transformedClientKey = append(clientKey, '#', appendedStringCount)
        }

        return transformedClientKey
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_query_sdk)

        // Without a callback, only a toast is shown; the query still runs but its outcome is
        // dropped.
        if (mCallback == null) {
            ToastHelper.show(this, getString(R.string.payment_sdk_error_missing_payment_callback))
        }

        // The keys and region must be set before observeViewModel first touches viewModel, because
        // the lazily created view model's HTTP client is built from PaymentGlobals.configStore at
        // that moment.
        assignGlobalValues(queryConfig!!)
        progressBar = findViewById<ProgressBar>(R.id.progressBar)!!
        observeViewModel()
        queryConfig?.apply {
            viewModel.fetchTransaction(
                transactionRef = transactionReference,
                profileId = profileID
            )
        }
    }

    companion object {
        @JvmStatic
        internal var mCallback: CallbackQueryInterface? = null

        @JvmStatic
        fun queryTransaction(
            context: Activity,
            ptQueryConfigurations: PaymentSDKQueryConfiguration,
            callback: CallbackQueryInterface
        ) {
            mCallback = callback
            val intent = Intent(context, QuerySdkActivity::class.java)
            intent.putExtra("configData", ptQueryConfigurations)
            context.startActivity(intent)
        }
    }
}
