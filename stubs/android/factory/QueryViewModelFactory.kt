// Stand-in for the PayTabs payment SDK's internals (not served): makes the query view model.
package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import repository.TransactionRepository
import viewmodel.QueryViewModel

class QueryViewModelFactory(private val repository: TransactionRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = QueryViewModel(repository) as T
}
