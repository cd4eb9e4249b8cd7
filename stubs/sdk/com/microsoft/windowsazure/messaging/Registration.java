// Stand-in for the Azure Notification Hubs SDK's Registration (not served by Maven Central).
package com.microsoft.windowsazure.messaging;

public class Registration {
    private final String registrationId;

    Registration(String registrationId) { this.registrationId = registrationId; }

    public String getRegistrationId() { return registrationId; }
}
