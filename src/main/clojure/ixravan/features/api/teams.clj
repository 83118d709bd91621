;; The teams of a developer settings entry: list (paged, filtered on the name), create, rename and
;; delete, over the teams table. Each team is answered with a :ref to its own route.
(ns ixravan.features.api.teams
  (:require [clojure.java.jdbc :as jdbc]
            [clojure.string :as str]
            [ixravan.features.util.api :as api-utils]
            [ixravan.specs :as specs]
            [ixravan.util.http :as http]))

;; Builds the team's route path. Every caller passes an empty prefix, so refs are relative, e.g.
;; "/developer-settings/7/teams/12".
(defn- with-ref
  [api-prefix developer-settings-id team]
  (assoc team :ref (str api-prefix "/developer-settings/" developer-settings-id "/teams/" (:id team))))

(defn list-result
  [system developer-settings-id {:keys [page filter-str]}]
  ;; The filter is lower-cased and wrapped in % for a case-insensitive substring match on
  ;; team_name; no filter gives "%%", which matches every team. Both queries share the WHERE
  ;; clause, so the count agrees with the pages, and page 3 uses OFFSET 100 with the limit of 50.
  (let [page (or page 1)
        db-spec (:ixravan.features.components/db system)
        like (str "%" (str/lower-case (or filter-str "")) "%")
        total (:n (first (jdbc/query db-spec ["SELECT COUNT(*) AS n FROM teams WHERE developer_settings_id = ? AND LOWER(team_name) LIKE ?"
                                              developer-settings-id like])))
        teams (jdbc/query db-spec ["SELECT id, developer_settings_id, team_name FROM teams WHERE developer_settings_id = ? AND LOWER(team_name) LIKE ? ORDER BY team_name LIMIT ? OFFSET ?"
                                   developer-settings-id like api-utils/default-page-limit (* (dec page) api-utils/default-page-limit)])]
    ;; max-pages is at least 1: 0 teams give 1, and 120 teams give ceil(2.4) = 3.
    (api-utils/ok {:teams (mapv #(with-ref "" developer-settings-id %) teams)
                   :page page
                   :max-pages (max 1 (long (Math/ceil (/ total (double api-utils/default-page-limit)))))})))

(defn post-new-team
  [system developer-settings-id {:keys [team_name]}]
  ;; A missing or blank team_name is refused with 400 before any insert.
  (if (specs/non-empty-string? team_name)
    (let [team {:developer_settings_id developer-settings-id :team_name team_name}
          generated-key (first (jdbc/insert! (:ixravan.features.components/db system) :teams team))]
      ;; H2 answers the generated key as :id, MySQL as :generated_key.
      (api-utils/ok (with-ref "" developer-settings-id (assoc team :id (or (:id generated-key) (:generated_key generated-key))))))
    (http/response {:message "A non-empty team_name is required"} 400)))

(defn update-team
  [system developer-settings-id team-id {:keys [team_name]}]
  (if (specs/non-empty-string? team_name)
    ;; update! answers the affected-row counts. Because the match is on both ids, an unknown id or
    ;; a team of another settings entry updates 0 rows and gets 404.
    (if (pos? (first (jdbc/update! (:ixravan.features.components/db system) :teams {:team_name team_name}
                                   ["id = ? AND developer_settings_id = ?" team-id developer-settings-id])))
      (api-utils/ok (with-ref "" developer-settings-id {:id team-id :developer_settings_id developer-settings-id :team_name team_name}))
      (http/response {:message "Team not found"} 404))
    (http/response {:message "A non-empty team_name is required"} 400)))

(defn delete-team
  [system developer-settings-id team-id]
  ;; As with update, 0 deleted rows, from an unknown id or another settings entry's team, answer
  ;; 404.
  (if (pos? (first (jdbc/delete! (:ixravan.features.components/db system) :teams
                                 ["id = ? AND developer_settings_id = ?" team-id developer-settings-id])))
    (api-utils/ok {:id team-id})
    (http/response {:message "Team not found"} 404)))
