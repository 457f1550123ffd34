package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

/** Sign-in of the server stand-in (StandInServer): SMS codes, phone login, sessions, onboarding. */
final class AuthRoutes {

    private final SecureRandom random = new SecureRandom();

    AuthRoutes(StandInServer server) {
        server.route("/sso/verification-code/send", request -> {
            String phone = request.str("phoneNumber");
            if (phone == null || phone.isEmpty()) {
                throw new StandInServer.Failure("PHONE_NUMBER_INVALID", "Enter a phone number");
            }
            String code = String.format("%06d", random.nextInt(1_000_000));
            server.smsCodes.put(phone, code);
            StandInServer.log("SMS code for " + phone + ": " + code);
            return null;
        });
    }
}
