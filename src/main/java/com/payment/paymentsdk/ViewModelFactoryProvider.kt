/*
 * Serves as the factory producer passed to viewModels. Each invocation builds a
 * QueryViewModelFactory around a new TransactionRepository whose HTTP client takes the current
 * contents of PaymentGlobals.configStore.
 */
package com.payment.paymentsdk

import androidx.lifecycle.ViewModelProvider
import factory.QueryViewModelFactory
import globals.PaymentGlobals
import network.HttpClientProvider
import repository.TransactionRepository

internal class ViewModelFactoryProvider private constructor() : () -> ViewModelProvider.Factory {

    companion object {
        val instance = ViewModelFactoryProvider()
    }

    override fun invoke(): ViewModelProvider.Factory =
        QueryViewModelFactory(createTransactionRepository())

    private fun createTransactionRepository(): TransactionRepository =
        TransactionRepository(HttpClientProvider(PaymentGlobals.configStore.get()))
}
