// Stand-in for the panel's middleware SDK (not served by any registry): the system service interface
// that OnSystemCompleteListener receives.
package com.renroria.middleware;

public interface ISystemAidl {

    int[] setTvosCommonCommand(String cmd);
}
