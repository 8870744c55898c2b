package com.obvedex.legacy.expenses.infrastructure.data.source
