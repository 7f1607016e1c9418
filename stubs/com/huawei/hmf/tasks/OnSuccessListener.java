/* Stand-in for the HMS task success listener (HMS is served by no registry here). */
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
