package com.obvedex.legacy.expenses.expense.billable
