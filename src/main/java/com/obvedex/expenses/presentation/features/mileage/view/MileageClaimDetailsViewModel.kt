package com.obvedex.expenses.presentation.features.mileage.view
