/*
 * Gives access to a Context that holds a result.
 */
package matching;

import core.Context;

public interface MatchResultSource {
   Context getResult();
}
