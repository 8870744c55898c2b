package com.obvedex.expenses.presentation.features.expenses.view
