(ns cemerick.friend
  "Stand-in for the cemerick.friend sign-in library (not served by any reachable
  registry): the signed-in identity of a request. The sign-in middleware stores it
  under ::identity in the request as {:current username};
  authorization failures are ex-info with ::type in their data."
  (:refer-clojure :exclude [identity]))

(defn identity
  "The friend identity of the request, nil when nobody signed in."
  [request]
  ;; Read off the request itself; friend reads it from :session.
  (::identity request))
