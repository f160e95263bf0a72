/*
 * Pair of error code and description, both set through the only constructor. The snake-case
 * accessors read and write the camelCase fields errorCode and errorDesc.
 */
package com.alvivan.kan.general.entity.base;

public class PostError {
    public int errorCode = 0;
    public String errorDesc = "";

    public PostError(int errorCode, String errorDesc) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    public int getError_code() {
        return errorCode;
    }

    public String getError_desc() {
        return errorDesc;
    }

    public void setError_code(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setError_desc(String errorDesc) {
        this.errorDesc = errorDesc;
    }
}
