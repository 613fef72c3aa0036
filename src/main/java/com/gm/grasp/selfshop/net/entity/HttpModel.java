/*
 * Wraps an API result of type T with a success flag, an unauthorized flag and an optional error
 * detail. The fields are independent: nothing here sets Success to false when Error is present or
 * clears Result on failure.
 */
package com.gm.grasp.selfshop.net.entity;

/**
 * @des Api 统一输出实体
 */
public class HttpModel<T> {

    private boolean UnAuthorizedRequest;
    private ErrorDetail Error;
    private boolean Success;
    /**
     * T is erased at runtime, so code that fills Result reflectively must be given the concrete
     * parameterized type to know what to build.
     */
    private T Result;

    public boolean isUnAuthorizedRequest() {
        return UnAuthorizedRequest;
    }

    public void setUnAuthorizedRequest(boolean UnAuthorizedRequest) {
        this.UnAuthorizedRequest = UnAuthorizedRequest;
    }

    public ErrorDetail getError() {
        return Error;
    }

    public void setError(ErrorDetail Error) {
        this.Error = Error;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public T getResult() {
        return Result;
    }

    public void setResult(T result) {
        this.Result = result;
    }

    public static class ErrorDetail {

        /**
         * Primitive int, so a missing code reads as 0.
         */
        private int Code;
        private String Message;
        private String Details;

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public String getDetails() {
            return Details;
        }

        public void setDetails(String Details) {
            this.Details = Details;
        }
    }
}
