(ns cemerick.friend
  "Stand-in for the cemerick.friend sign-in library (not served by any reachable
  registry): the signed-in identity of a request. The sign-in middleware stores it
  under ::identity in the request as {:current username :authentications {username auth-map}};
  authorization failures are ex-info with ::type in their data."
  (:refer-clojure :exclude [identity]))

(defn identity
  "The friend identity of the request (or of a session map), nil when nobody signed in."
  [request]
  (or (::identity request) (get-in request [:session ::identity])))

(defn current-authentication
  "The authentication map of the signed-in user of the request."
  [request]
  (when-let [{:keys [current authentications]} (identity request)]
    (get authentications current)))
