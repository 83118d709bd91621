;; Specs for the ids, id collections and unit types taken by the analytical API routes.
(ns ixravan.features.api.spec.analytical
  (:require [clojure.spec.alpha :as s]
            [ixravan.specs :as specs]
            [spec-tools.spec :as spec]))

(s/def ::tag-id spec/int?)
(s/def ::tag-ids (s/coll-of ::tag-id))
(s/def ::analytical-unit-id spec/int?)
(s/def ::analytical-unit-ids (s/coll-of ::analytical-unit-id))
(s/def ::project-id spec/int?)
(s/def ::project-ids (s/coll-of ::project-id))
(s/def ::area-id spec/int?)
(s/def ::parent-area-id spec/int?)
(s/def ::type specs/non-empty-string?)
(s/def ::types (s/coll-of ::type))
