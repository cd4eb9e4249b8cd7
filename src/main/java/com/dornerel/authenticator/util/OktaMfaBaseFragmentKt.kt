package com.dornerel.authenticator.util
