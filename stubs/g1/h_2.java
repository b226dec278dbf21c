// Stand-in for the Play Billing library's ProductDetailsResponseListener.
package g1;

import java.util.ArrayList;

public interface h_2 {
    void a(ArrayList productDetailsList);
}
