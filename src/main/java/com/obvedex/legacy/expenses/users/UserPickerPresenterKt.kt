package com.obvedex.legacy.expenses.users
