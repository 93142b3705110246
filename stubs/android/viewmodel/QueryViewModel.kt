// Stand-in for the PayTabs payment SDK's internals (not served): runs a transaction query and
// publishes its answer.
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.payment.paymentsdk.integrationmodels.PaymentSdkTransactionDetails
import repository.QueryError
import repository.TransactionRepository

class QueryViewModel(private val repository: TransactionRepository) : ViewModel() {

    private val loadingData = MutableLiveData<Boolean>()
    private val genericErrorData = MutableLiveData<Boolean>()
    private val networkErrorData = MutableLiveData<Boolean>()
    private val successData = MutableLiveData<PaymentSdkTransactionDetails>()
    private val errorData = MutableLiveData<QueryError?>()

    val loading: LiveData<Boolean> get() = loadingData
    val genericError: LiveData<Boolean> get() = genericErrorData
    val networkError: LiveData<Boolean> get() = networkErrorData
    val successResult: LiveData<PaymentSdkTransactionDetails> get() = successData
    val errorResult: LiveData<QueryError?> get() = errorData

    fun fetchTransaction(transactionRef: String?, profileId: String?) {
        loadingData.value = true
        val details = repository.fetchTransaction(transactionRef, profileId)
        loadingData.value = false
        if (details != null) {
            successData.value = details
        } else {
            errorData.value = QueryError("404", "Transaction not found")
        }
    }
}
