/*
 * Contract for setting up database configuration under a given table prefix.
 */
package cn.zalriza.common.dbConfig;

public interface InitDbService {
    void initDb(String tablePrefix);
}
