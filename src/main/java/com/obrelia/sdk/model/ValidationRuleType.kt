package com.obrelia.sdk.model

/**
 * Gson maps the type text to these constant names exactly. MatchField, NotMatchField,
 * IsRequiredIfFieldPresent, IsRequiredIfFieldNotEmpty and StateMatch depend on other fields, which
 * are named through the rule's fieldIds.
 */
enum class ValidationRuleType {
    // Performs Luhn check on CreditCard
    Luhn,

    // Regex pattern match if regex attribute filled
    Regex,

    // Pre-defined validation pattern for phone numbers
    Phone,

    // Pre-defined validation pattern for email addresses
    Email,

    // Checks if another field is matching
    MatchField,

    // Checks if another field is not matching
    NotMatchField,

    // Data must have a minimum length
    MinLength,

    // Data must have a maximum length
    MaxLength,

    // Data must exist
    IsRequired,

    // Data must exist when another field exists
    IsRequiredIfFieldPresent,

    // Data must exist when another field has value
    IsRequiredIfFieldNotEmpty,

    // Data must match a value from another StateProvince field
    StateMatch
}
