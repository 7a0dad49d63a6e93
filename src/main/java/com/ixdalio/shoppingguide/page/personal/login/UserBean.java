package com.ixdalio.shoppingguide.page.personal.login;

/**
 * A user as the server answers it: id, name, logo and the money the user has saved.
 */
public class UserBean {
    private String id;
    private String name;
    private String logo;
    private String save_money;

    public UserBean() {
    }

    public UserBean(String id, String name, String logo) {
        this.id = id;
        this.name = name;
        this.logo = logo;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getSaveMoney() {
        return save_money;
    }
}
