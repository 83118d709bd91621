;; Tests the read and write paths of tags and areas (tag-queries core) and of observations
;; (analysis-queries loading and read) on a fresh migrated H2 database.
(ns ixravan.features.analytics.tag-queries.db-test
  (:require [clojure.test :refer [deftest is]]
            [ixravan.features.analytics.analysis-queries.loading :as loading]
            [ixravan.features.analytics.analysis-queries.read :as read]
            [ixravan.features.analytics.tag-queries.core :as tq]
            [lorvanor.database.db :as db]))

;; Each call gets its own randomly named in-memory H2 database, so tests never see each other's
;; rows; DB_CLOSE_DELAY=-1 keeps it alive between the separate connections the calls open, and doto
;; hands back the spec map after migrating it.
(defn- fresh-db []
  (doto {:connection-uri (str "jdbc:h2:mem:x-" (random-uuid) ";DB_CLOSE_DELAY=-1;MODE=MySQL;DATABASE_TO_LOWER=TRUE")}
    db/migrate!))

;; Loads one project unit with two child units, a component and a team, where the team has no
;; observations; the tests call it twice to check what a reload keeps and what it adds.
(defn- load-project [spec account-id project-id]
  (loading/load-from-analysis spec account-id
                              [{:name "web" :type :project :project-id project-id
                                :observations [{:metric :lines-of-code :value 100.0}]}
                               {:name "api" :type :component :project-id project-id
                                :observations [{:metric :lines-of-code :value 40.0}]}
                               {:name "core" :type :team :project-id project-id :observations []}]))

(deftest observations-are-loaded-and-read
  (let [spec (fresh-db)]
    ;; Metric types are made to match before read/metrics is asked, so :lines-of-code is expected
    ;; among them.
    (loading/ensure-db-metric-types-match-existing spec)
    (is (some #{:lines-of-code} (map :metric-name (read/metrics spec))))
    (load-project spec 1 10)
    (load-project spec 1 10)
    ;; Two loads still give three units, one of each type, so units are matched rather than
    ;; inserted again.
    (let [[project component team :as units] (read/get-analytical-units-for-project spec 1 10)]
      ;; The project is the root (nil parent) and both the component and the team hang under its
      ;; id.
      (is (= [[:project "web" nil] [:component "api" (:id project)] [:team "core" (:id project)]]
             (map (juxt :analytical-unit-type :name :parent-id) units)))
      ;; Observations do pile up: each of the two loads adds one row, so both 100.0 and 40.0 appear
      ;; twice.
      (is (= [[(:id project) :lines-of-code 100.0] [(:id project) :lines-of-code 100.0]
              [(:id component) :lines-of-code 40.0] [(:id component) :lines-of-code 40.0]]
             (sort (map (juxt :analytical-unit-id :metric :value) (read/get-observations-for-project spec 1 10)))))
      ;; Asked for the component and the team, only the component's two 40.0 rows come back, since
      ;; the team has no observations.
      (is (= [40.0 40.0] (map :value (read/get-observations-for-analytical-units spec [(:id component) (:id team)]))))
      (is (= [] (read/get-observations-for-analytical-units spec [(:id team)])))
      ;; After deleting the project unit, account 1 has no project units left.
      (loading/delete-analytical-unit spec (:id project))
      (is (= [] (read/analytical-units-for-account-by-type spec 1 :project)))
      ;; The assertion expects the reloaded project unit to carry the id it had before the delete.
      (load-project spec 1 10)
      (is (= [(:id project)] (map :id (read/analytical-units-for-account-by-type spec 1 :project)))))))

(deftest tags-are-managed-and-assigned
  ;; Account 2 gets its own tag, used below to check that account 1 can't reach it.
  (let [spec (fresh-db)
        _ (load-project spec 1 10)
        red (tq/add-analytical-tag spec 1 "red")
        blue (tq/add-analytical-tag spec 1 "blue")
        other (tq/add-analytical-tag spec 2 "other")]
    ;; Listing is sorted by name and holds only account 1's tags.
    (is (= ["blue" "red"] (map :name (tq/analytical-tags spec 1))))
    ;; Edit answers with the whole row, account id included.
    (is (= {:id (:id red) :account-id 1 :name "crimson"} (tq/edit-analytical-tag spec 1 (:id red) {:name "crimson"})))
    ;; Another account's tag id is reported as not found rather than refused.
    (is (thrown-with-msg? Exception #"Tag id not found" (tq/get-analytical-tag spec 1 (:id other))))
    ;; A project map with no unit name targets the project; the listing below shows the tag also on
    ;; its component and team.
    (is (true? (tq/assign-analytical-tags spec 1 {:id 10} {:tag-ids [(:id red)]})))
    ;; A :component-name narrows the assignment to that component of project 10.
    (is (true? (tq/assign-analytical-tags spec 1 {:id 10} {:component-name "api" :tag-ids [(:id blue)]})))
    ;; An unknown team name throws instead of creating a unit.
    (is (thrown-with-msg? Exception #"Analytical unit not found"
                          (tq/assign-analytical-tags spec 1 {:id 10} {:team-name "nope" :tag-ids [(:id blue)]})))
    (is (= [["project" ["crimson"]] ["component" ["blue" "crimson"]] ["team" ["crimson"]]]
           ;; tq/analytical-units reads across all accounts and returns snake_case keys such as
           ;; :analytical_unit_type.
           (map (juxt :analytical_unit_type #(sort (map :name (:tags %)))) (tq/analytical-units spec))))
    ;; For api this lists only blue, though analytical-units above also shows crimson on it.
    (is (= ["blue"] (map :name (tq/analytical-tags spec 1 {:id 10} {:component-name "api"}))))
    ;; With project in the type list, red gives only web; without it, api and core come back.
    (is (= [["project" "web"]] (map (juxt :type :name) (tq/analytical-units-with-tags spec ["project" "component"] [(:id red)]))))
    (is (= [["component" "api"] ["team" "core"]] (map (juxt :type :name) (tq/analytical-units-with-tags spec ["component" "team"] [(:id red)]))))
    (is (true? (tq/unassign-analytical-tag-from-unit spec 1 {:id 10} {:tag-id (:id red)})))
    ;; No tag id here, so every tag of component api is removed.
    (is (true? (tq/unassign-analytical-tags spec 1 {:id 10} {:component-name "api"})))
    (tq/delete-analytical-tag spec 1 (:id blue))
    (is (thrown-with-msg? Exception #"Tag id not found" (tq/get-analytical-tag spec 1 (:id blue))))
    (is (= ["crimson"] (map :name (tq/analytical-tags spec 1))))))

(deftest areas-are-managed-and-assigned
  (let [spec (fresh-db)
        _ (load-project spec 1 10)
        root (tq/add-analytical-area spec 1 "root" nil)
        child (tq/add-analytical-area spec 1 "child" (:id root))]
    ;; Add answers without :account-id, unlike get and edit below.
    (is (= {:id (:id child) :name "child" :parent-area-id (:id root)} child))
    ;; Account 2 can't use account 1's area as a parent; it is reported as not found.
    (is (thrown-with-msg? Exception #"Area id not found" (tq/add-analytical-area spec 2 "x" (:id root))))
    ;; Assignment takes project maps; project 11 "app" was never loaded, yet it is accepted.
    (is (true? (tq/assign-analytical-area spec 1 (:id child) [{:id 10 :name "web"}])))
    (is (true? (tq/assign-analytical-area spec 1 (:id root) [{:id 11 :name "app"}])))
    ;; Get adds the child areas (id and name only) and the assigned projects, where :id and
    ;; :project-id are both 11.
    (is (= {:id (:id root) :account-id 1 :name "root" :parent-area-id nil
            :areas [{:id (:id child) :name "child"}] :projects [{:id 11 :project-id 11 :name "app"}]}
           (tq/get-analytical-area spec 1 (:id root))))
    ;; A nil :parent-area-id moves the child to the top level, as the listing then shows.
    (is (= {:id (:id child) :account-id 1 :name "team" :parent-area-id nil}
           (tq/edit-analytical-area spec 1 (:id child) {:name "team" :parent-area-id nil})))
    (is (= [["root" nil] ["team" nil]] (map (juxt :name :parent-area-id) (tq/analytical-areas spec 1))))
    (is (true? (tq/unassign-analytical-area-project spec 1 (:id root) 11)))
    (is (true? (tq/unassign-analytical-area spec 1 (:id child))))
    (is (true? (tq/delete-analytical-area spec 1 (:id child))))
    (is (= ["root"] (map :name (tq/analytical-areas spec 1))))))
