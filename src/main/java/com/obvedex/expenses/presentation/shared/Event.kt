package com.obvedex.expenses.presentation.shared

@Suppress("JoinDeclarationAndAssignment")
open class Event<T> (private val content: T) {
  var hasBeenHandled = false
    internal set

  /*
   * Returns the content if it hasn't been handled before and marks it as handled.
   */
  fun getContentIfNotHandled() =
    if(hasBeenHandled) null
    else {
      hasBeenHandled = true
      content
    }
  
  fun peekContent() = content
}
