package com.pribevia.haoying.main.vm

private val emptyTaskStatusCallback:()-> Unit={

}
