/*
 * Wraps an operation result with its data, a SUCCESS or FAILED status, and an optional message,
 * error code, custom error object and id.
 */
package com.dornerel.core.component.data

class DataWrapper<T> {
    var data: T? = null
    var status: STATUS? = null
    var message: String? = null
    var errorCode: String? = null
    /**
     * Only the constructors can set this, unlike the other fields.
     */
    var customErrorObject: Any? = null
        private set
    var id:String? = null

    enum class STATUS {
        SUCCESS,
        FAILED
    }

    /**
     * Leaves every field null, including status.
     */
    constructor()

    constructor(data: T?, status: STATUS) {
        this.data = data
        this.status = status
    }

    constructor(data: T?, status: STATUS, message: String) {
        this.data = data
        this.status = status
        this.message = message
    }

    constructor(data: T?, status: STATUS, message: String, errorCode: String) {
        this.data = data
        this.status = status
        this.message = message
        this.errorCode = errorCode
    }

    constructor(data: T?, status: STATUS, message: String, errorCode: String, customErrorObject: Any) {
        this.data = data
        this.status = status
        this.message = message
        this.errorCode = errorCode
        this.customErrorObject = customErrorObject
    }

    /**
     * Only this constructor delegates; the others assign their fields directly and leave the rest
     * null.
     */
    constructor(data: T?, status: STATUS, message: String, errorCode: String, customErrorObject: Any, id: String)
            : this(data, status, message, errorCode, customErrorObject) {
        this.id = id
    }
}
