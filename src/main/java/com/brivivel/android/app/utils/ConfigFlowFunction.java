/*
 * Binds one FlowUtils instance and routes each emitted AppStageConfig to that instance's
 * handleConfig method, returning the result, so create cannot work without the bound object.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.config.AppStageConfig;

import rx.functions.Func1;

final class ConfigFlowFunction implements Func1 {
    private final FlowUtils utils;

    private ConfigFlowFunction(FlowUtils utils) {
        this.utils = utils;
    }

    public static Func1 create(FlowUtils utils) {
        return new ConfigFlowFunction(utils);
    }

    @Override
    public Object call(Object o) {
        return utils.handleConfig((AppStageConfig) o);
    }
}
