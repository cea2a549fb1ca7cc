package com.brivivel.android.app.rpc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A JSON-RPC 2.0 call answered with an error object; mRpcError holds that object as sent.
 */
public class JsonRpcException extends RuntimeException {

    public final RpcError mRpcError;

    public JsonRpcException(RpcError rpcError) {
        // The message reads "code: message", for example "-32601: Method not found".
        super(rpcError.code + ": " + rpcError.message);
        mRpcError = rpcError;
    }

    /**
     * The "error" member of a JSON-RPC 2.0 response.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RpcError {
        public int code;
        public String message;
    }
}
