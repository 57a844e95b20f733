/*
 * A static helper with no instances: injectMembers copies the given AgentAssistManager into the
 * fragment's field.
 */
package com.dravavo.app.activity.fragment.agentassist;

import com.dravavo.app.manager.AgentAssistManager;

/**
 * Sets AssistMeContactInfoFragment's injected fields, from its own package as Dagger's members
 * injectors do.
 */
public final class AssistMeContactInfoFragment_MembersInjector {

    private AssistMeContactInfoFragment_MembersInjector() {
    }

    /**
     * Overwrites any earlier value; a null argument is stored as is.
     */
    public static void injectMembers(AssistMeContactInfoFragment fragment, AgentAssistManager assistManager) {
        fragment.assistManager = assistManager;
    }
}
