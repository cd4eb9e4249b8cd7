/*
 * Enumerates twenty-one value kinds: Generic, plus specific name, contact, payment, address,
 * identity and date types, ending with Pin.
 */
package com.obrelia.sdk.model

enum class ValueType {
    Generic,

    Name,

    Email,

    Amount,

    BankAccountNumber,

    RoutingNumber,

    Phone,

    SSN,

    DriverLicense,

    City,

    CreditCard,

    CVV,

    AddressLine1,

    AddressLine2,

    State,

    ZipCode,

    DateOfBirth,

    CreditCardExpiry,

    Country,

    TOS,

    Pin
}
