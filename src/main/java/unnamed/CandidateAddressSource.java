package unnamed;

import java.util.List;

/**
 * Gives the addresses a host name may be reached at, besides what DNS answers.
 */
public interface CandidateAddressSource {

    List<String> getCandidateAddress(String hostName);
}
